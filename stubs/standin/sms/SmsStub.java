// Stand-in for the phone's SMS sender: records each message instead of sending it.
package standin.sms;

import java.util.ArrayList;
import java.util.List;

public class SmsStub {
	/** Each sent message as {content, number}. */
	public static final List<String[]> sent = new ArrayList<>();

	/** Records the message; returns the text to show the player. */
	public static String send(String content, String number) {
		sent.add(new String[] { content, number });
		return "Đã gửi tin nhắn \"" + content + "\" tới " + number;
	}
}
