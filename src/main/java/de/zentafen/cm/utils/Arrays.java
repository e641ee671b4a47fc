/*
 * Holds a single static, mutable integer list that the whole plugin shares.
 */
package de.zentafen.cm.utils;

import java.util.ArrayList;

public class Arrays {

	public static ArrayList<Integer> yt = new ArrayList<Integer>();
}
