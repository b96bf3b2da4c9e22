/*
 * Holds the app's custom permission name JPUSH_MESSAGE as a compile-time string constant.
 */
package com.garteno.concentrate;

final public class Manifest {

	public final static class permission {
		public final static String JPUSH_MESSAGE = "com.garteno.concentrate.permission.JPUSH_MESSAGE";
	}
}
