/*
 * Groups the detail of one lucky-money packet: a list of per-person entries, the packet's own
 * counts in red_packet, the current user's obtained amount and an info bean. Both entry types are
 * non-static inner classes, so every luckMoneyDetailDatas or LuckMoneyInfo instance is tied to an
 * enclosing LuckMoneyDetailBean and must be created through one, as in outer.new LuckMoneyInfo().
 * Fields are private and reached only through getters and setters, which store and return
 * references directly without copying.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class LuckMoneyDetailBean {


    /**
     * Null until setDatas is called, so callers iterating it must handle that case.
     */
    private  List<luckMoneyDetailDatas> datas;
    private LuckMoneyInfo red_packet;
    private int my_obtain_ym; //我领取的羊米数量
    /**
     * No other method here reads or writes it; it only travels alongside the other fields.
     */
    private LuckMoneyObtainInfoBean infoBean;

    public LuckMoneyObtainInfoBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(LuckMoneyObtainInfoBean infoBean) {
        this.infoBean = infoBean;
    }

    public List<luckMoneyDetailDatas> getDatas() {
        return datas;
    }

    public void setDatas(List<luckMoneyDetailDatas> datas) {
        this.datas = datas;
    }

    public LuckMoneyInfo getRed_packet() {
        return red_packet;
    }

    public int getMy_obtain_ym() {
        return my_obtain_ym;
    }

    public void setMy_obtain_ym(int my_obtain_ym) {
        this.my_obtain_ym = my_obtain_ym;
    }

    public void setRed_packet(LuckMoneyInfo red_packet) {
        this.red_packet = red_packet;
    }

    /**
     * One per-person entry: obtain_ym is an int count and create_time a long, and neither has a
     * unit fixed here.
     */
    public class  luckMoneyDetailDatas{
        private long unpack_uid;
        private long create_time;
        private int obtain_ym;
        private String nick_name;
        private String head_url;

        public long getUnpack_uid() {
            return unpack_uid;
        }

        public void setUnpack_uid(long unpack_uid) {
            this.unpack_uid = unpack_uid;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public int getObtain_ym() {
            return obtain_ym;
        }

        public void setObtain_ym(int obtain_ym) {
            this.obtain_ym = obtain_ym;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }
    }

    public class LuckMoneyInfo{
        /**
         * deliver_piece and total_piece are stored independently, and nothing here checks that one
         * stays within the other.
         */
        private int total_piece;
        private int deliver_piece;
        private int packet_type;
        private int expire;

        public int getTotal_piece() {
            return total_piece;
        }

        public void setTotal_piece(int total_piece) {
            this.total_piece = total_piece;
        }

        public int getDeliver_piece() {
            return deliver_piece;
        }

        public void setDeliver_piece(int deliver_piece) {
            this.deliver_piece = deliver_piece;
        }

        public int getPacket_type() {
            return packet_type;
        }

        public void setPacket_type(int packet_type) {
            this.packet_type = packet_type;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }
    }
}
