/*
 * Mutable medal record with brief, name and pic strings and an int type. type starts at 0 and the
 * strings start at null.
 */
package app.model;

public class MedalBean {

    private String brief;
    private String name;
    private String pic;
    private int type = 0;

    public String getBrief() {
        return this.brief;
    }

    public String getName() {
        return this.name;
    }

    public String getPic() {
        return this.pic;
    }

    public int getType() {
        return this.type;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Quotes the int type and prints pic under the label picUrl, so name "Gold", type 2, brief
        // "b" and pic "p" give MedalBean{name='Gold', type='2', brief='b', picUrl='p'}.
        return "MedalBean{name='" + this.name + "', type='" + this.type + "', brief='" + this.brief + "', picUrl='" + this.pic + "'}";
    }
}
