/*
 * Holds one user's profile as a BaseBean data object: identity, company, a numeric role code, VIP
 * fields, assigned warehouses, several int permission flags and a list of named video links.
 * getTypeStr turns the role code into a Chinese label using the nested UserType constants. Each
 * get...Video method scans the same video list for one fixed entry name and returns that entry's
 * URL. Apart from the setters, no method changes any field.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.baselib.util.CollectionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain      用户信息
 */
public class User extends BaseBean {
	private String id;
	private String user_id;
	private String img;
	private String company;
	private String companyname;
	private String name;
	/**
	 * Role code. getTypeStr recognises only the UserType values 1 to 6, and any other value gives
	 * an empty label.
	 */
	private int type;
	private int is_vip;
	private long vip_time;
	/**
	 * Warehouses assigned to the user. The bean passes the list through as stored and never copies
	 * or checks it.
	 */
	private List<Warehouse> warehouse;
	private String key;
	private String tel;
	private int run_order_set;//是否显示跑单专用金首页
	private int keeper_check;//是否显示库管审核首页
	private int contract;//是否有中烟合同权限
	private int contract_staff;//车销伙伴权限
	/**
	 * Named video entries. Only the get...Video lookups read this list, and they key it by each
	 * entry's name.
	 */
	private ArrayList<VideoUrl> video;
	private int login_merchant; // 登录后续需要补充门店信息，0 不需要，1 需要

	// 申请门店信息tid,trid
	private long trid;
	private long tid;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getImg() {
		return img;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getCompany() {
		return company;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public void setVip_time(long vip_time) {
		this.vip_time = vip_time;
	}

	public long getVip_time() {
		return vip_time;
	}

	public void setWarehouse(List<Warehouse> warehouse) {
		this.warehouse = warehouse;
	}

	public List<Warehouse> getWarehouse() {
		return warehouse;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public int getLogin_merchant() {
		return login_merchant;
	}

	public void setLogin_merchant(int login_merchant) {
		this.login_merchant = login_merchant;
	}

	public int getContract_staff() {
		return contract_staff;
	}

	public void setContract_staff(int contract_staff) {
		this.contract_staff = contract_staff;
	}

	@Override
	public String toString() {
		// Warehouses and videos print through their own toString.
		return "User{" +
				"id='" + id + '\'' +
				", user_id='" + user_id + '\'' +
				", img='" + img + '\'' +
				", company='" + company + '\'' +
				", companyname='" + companyname + '\'' +
				", name='" + name + '\'' +
				", type=" + type +
				", is_vip=" + is_vip +
				", vip_time=" + vip_time +
				", warehouse=" + warehouse +
				", key='" + key + '\'' +
				", tel='" + tel + '\'' +
				", video=" + video +
				'}';
	}

	/**
	 * Compile-time constants, so getTypeStr's switch can use them as case labels. Both places must
	 * change together when a role is added.
	 */
	public final class UserType{
		public final static int BOSS = 1;//老板
		public final static int ASSISTANT = 2;//助理
		public final static int KEEPER = 3;//库管
		public final static int SALESMAN_CAR = 4;//车销
		public final static int SALESMAN_RUN = 5;//跑单
		public final static int SALESMAN_SEND = 6;//送货
	}

	/**
	 * Example: type 4 gives the car-sales label. Type 0, the int default before setType runs,
	 * falls to default and returns an empty string, never null.
	 */
	public String getTypeStr(){
		switch (type){
			case UserType.BOSS:
				return "老板";
			case UserType.KEEPER:
				return "库管";
			case UserType.ASSISTANT:
				return "助理";
		    case UserType.SALESMAN_CAR:
			    return "车销业务员";
		    case UserType.SALESMAN_RUN:
			    return "跑单业务员";
		    case UserType.SALESMAN_SEND:
			    return "送货业务员";
			default:
				return "";
		}
	}

	public ArrayList<VideoUrl> getVideo() {
		return video;
	}

	public void setVideo(ArrayList<VideoUrl> video) {
		this.video = video;
	}

	/**
	 * 获取某个视频地址
	 */
	public String getHomeVideo(){
		// When CollectionsUtil reports the list empty, the method returns an empty string, so
		// callers get a String either way.
		if (CollectionsUtil.isEmpty(video)){
			return "";
		}
		// Linear scan where the first entry with the matching name wins, so later duplicates are
		// ignored. When nothing matches, the method falls through to an empty string.
		for (VideoUrl videoUrl:video){
			if (videoUrl.getName().equals("home_video")){
				return videoUrl.getUrl();
			}
		}
		return "";
	}
	/**
	 * Same lookup as getHomeVideo keyed on "set_video". The five video getters differ only in the
	 * name string, so a new slot means one more copy of this pattern.
	 */
	public String getSetVideo(){
		if (CollectionsUtil.isEmpty(video)){
			return "";
		}
		for (VideoUrl videoUrl:video){
			if (videoUrl.getName().equals("set_video")){
				return videoUrl.getUrl();
			}
		}
		return "";
	}
	public String getMyVideo(){
		if (CollectionsUtil.isEmpty(video)){
			return "";
		}
		for (VideoUrl videoUrl:video){
			if (videoUrl.getName().equals("my_video")){
				return videoUrl.getUrl();
			}
		}
		return "";
	}
	public String getQueryVideo(){
		if (CollectionsUtil.isEmpty(video)){
			return "";
		}
		for (VideoUrl videoUrl:video){
			if (videoUrl.getName().equals("query_video")){
				return videoUrl.getUrl();
			}
		}
		return "";
	}
	/**
	 * This lookup's key is "manage_video", which is not spelled like the method name, so match the
	 * key string when renaming either one.
	 */
	public String getManagerVideo(){
		if (CollectionsUtil.isEmpty(video)){
			return "";
		}
		for (VideoUrl videoUrl:video){
			if (videoUrl.getName().equals("manage_video")){
				return videoUrl.getUrl();
			}
		}
		return "";
	}

	/**
	 * trid and tid are plain longs that stay 0 until set.
	 */
	public long getTrid() {
		return trid;
	}

	public void setTrid(long trid) {
		this.trid = trid;
	}

	public long getTid() {
		return tid;
	}

	public void setTid(long tid) {
		this.tid = tid;
	}

	public int getRun_order_set() {
		return run_order_set;
	}

	public void setRun_order_set(int run_order_set) {
		this.run_order_set = run_order_set;
	}

	public int getKeeper_check() {
		return keeper_check;
	}

	public void setKeeper_check(int keeper_check) {
		this.keeper_check = keeper_check;
	}

	public int getContract() {
		return contract;
	}

	public void setContract(int contract) {
		this.contract = contract;
	}
}
