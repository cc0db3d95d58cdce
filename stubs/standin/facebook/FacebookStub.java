// Stand-in for the Facebook SDK (sign-in, friends list, app invites) used by the desktop platform.
package standin.facebook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookStub {
	public static final String USER_ID = "100000000000001";
	public static final List<String> invited = new ArrayList<>();

	/** Signs in; returns {user id, access token}. */
	public static String[] signIn() {
		// Returns at once with a fixed id and a token made from it, with no login screen or
		// network, unlike the Facebook SDK's login.
		return new String[] { USER_ID, "fbtoken-" + USER_ID };
	}

	public static List<String> getFriends() {
		return Arrays.asList("Nguyễn Văn An", "Trần Thị Bình", "Lê Văn Cường", "Phạm Thị Dung");
	}

	/** Sends an app invite to each friend; returns how many were invited. */
	public static int invite(List<String> friends) {
		invited.addAll(friends);
		return friends.size();
	}
}
