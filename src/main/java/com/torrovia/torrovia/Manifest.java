package com.torrovia.torrovia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Permission name keeps its own package prefix, separate from this class's package.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE="com.torrovia.mslife.permission.C2D_MESSAGE";
	}
}
