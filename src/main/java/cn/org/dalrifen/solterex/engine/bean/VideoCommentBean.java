/*
 * Plain holder of one video item's texts, price, image URL and read count.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class VideoCommentBean {

	public long id;
	public String brief;
	public String hospital;
	public String title;
	public int price;    //价格　０免费有价
	public String imgUrl;
	public long readCount;
}
