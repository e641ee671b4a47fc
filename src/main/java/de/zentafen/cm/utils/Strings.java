/*
 * Shared message texts, which stay null until Main.loadCfg fills them.
 */
package de.zentafen.cm.utils;

public class Strings {

	public static String prefix;
	public static String noperm;
	public static String join;
	public static String quit;
}
