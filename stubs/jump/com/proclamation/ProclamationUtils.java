// Replacement for the game SDK framework's announcement fetch: 0 with the text, 1 when there is none or no answer.
package jump.com.proclamation;

import android.content.Context;

import java.util.ArrayList;

import jump.com.gameDataReport.GameDataReport;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ProclamationUtils {
	public static void getProclamation(String server, Context context, String gameId, String channelId, final ProclamationListener listener) {
		ArrayList<NameValuePair> form = new ArrayList<NameValuePair>();
		form.add(new BasicNameValuePair("GameID", gameId));
		form.add(new BasicNameValuePair("ChannelId", channelId));
		GameDataReport.gameDataReport(server, context, form, (code, text) -> listener.onResult(code == 0 && !text.isEmpty() ? 0 : 1, text));
	}
}
