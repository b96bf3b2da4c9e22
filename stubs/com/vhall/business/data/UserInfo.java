// Stand-in for Vhall's signed-in user: nothing of it is read.
package com.vhall.business.data;

public class UserInfo {
}
