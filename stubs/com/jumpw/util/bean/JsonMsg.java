// Stand-in for the game SDK framework's app server answer: a state and a message.
package com.jumpw.util.bean;

public class JsonMsg {
	private final int state;
	private final String msg;

	public JsonMsg(int state, String msg) {
		this.state = state;
		this.msg = msg;
	}

	public int getState() { return state; }

	public String getMsg() { return msg; }

	@Override
	public String toString() { return "state=" + state + ", msg=" + msg; }
}
