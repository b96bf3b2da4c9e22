package com.garteno.concentrate.entity;

/**
 * A member watching a Vhall live (Vhall web API list row).
 */
public class WatchMemberBean {
}
