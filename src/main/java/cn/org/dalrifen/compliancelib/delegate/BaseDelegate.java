/*
 * Writes debug lines through L that name a method and give the current call stack, so subclasses
 * can record each time a replaced system call is reached.
 */
package cn.org.dalrifen.compliancelib.delegate;

import cn.org.dalrifen.compliancelib.log.L;

import hook.IDelegate;

public class BaseDelegate implements IDelegate {

	protected static void logMethodCall(String methodName) {
		L.INSTANCE.d("BaseDelegate, methodName = " + methodName
				+ ", stack = " + getStackMsg());
	}

	protected static void logMethodWithContent(String methodName, String content) {
		L.INSTANCE.d("BaseDelegate, methodName = " + methodName
				+ ", stack = " + getStackMsg());
	}

	/**
	 * Collects the frames of a new Exception, one per line; a stack of three or fewer frames
	 * yields an empty string.
	 */
	public static String getStackMsg() {

		StringBuilder sb = new StringBuilder();
		StackTraceElement[] stackArray = new Exception().getStackTrace();
		// skip the frames of this helper and its callers inside the delegate
		for (int i = 3; i < stackArray.length; i++) {
			StackTraceElement element = stackArray[i];
			sb.append(element.toString());
			sb.append(System.getProperty("line.separator"));
		}
		return sb.toString();
	}
}
