package com.pelvolio.model;

import com.baidu.frontia.api.FrontiaAuthorization.MediaType;
import com.pelvolio.core.Company;
import com.pelvolio.core.Member;

/**
 * The one session of the signed-in member, written at login and read by every screen. Before
 * login the member is an empty one, with ID 0.
 */
public class AppGlobals {
	/**
	 * clear() swaps in empty objects rather than nulls, so currentUser and clientInfo are never
	 * null.
	 */
	public static UserSession session = new UserSession();

	/**
	 * The share targets offered, in this order.
	 */
	public static MediaType[] shareScope = { MediaType.QQFRIEND,
			MediaType.WEIXIN_FRIEND, MediaType.WEIXIN_TIMELINE, MediaType.SINAWEIBO };

	public static class UserSession {
		public Member currentUser = new Member();
		public Company clientInfo = new Company();
		public String token;

		/**
		 * Only token becomes null; the member goes back to ID 0.
		 */
		public void clear() {
			currentUser = new Member();
			clientInfo = new Company();
			token = null;
		}
	}
}
