/*
 * Debug-level logging helpers that build the tag from a fixed prefix plus the caller's identifier;
 * exceptions are logged with their full stack trace as text.
 */
package com.briribex.urdu.english.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger {
	private static String stackTraceToString(Throwable e) {
	    StringWriter sw = new StringWriter();
	    // Printing the trace into a StringWriter turns it into a string that can be joined to the
	    // message.
	    e.printStackTrace(new PrintWriter(sw, true));
	    return sw.getBuffer().toString();
	}
	
	public static void logMessage(String identifier, String message) {
		Log.d("pakplagetypelog_" + identifier, message);
	}
	
	public static void logException(String identifier, String message, Exception e) {
		Log.d("pakplagetypelog_" + identifier, message + ": " + stackTraceToString(e));
	}
}
