package com.garteno.concentrate.constant;

/**
 * App-wide constants.
 */
public class Configs {
    /** The "add image" slot at the end of a picked-image list; never a real path. */
    public static final String Empty = "empty";
    /** The Vhall third-party user id of the logged-in member, read from the Vhall user info. */
    public static String VhallThirdUserId;
}
