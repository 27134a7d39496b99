// Stand-in for the game SDK framework's announcement and report listener.
package jump.com.proclamation;

public interface ProclamationListener {
	void onResult(int code, String msg);
}
