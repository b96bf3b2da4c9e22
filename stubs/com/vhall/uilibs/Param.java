// Stand-in for Vhall's watch parameters: carries the live id to the watch screen.
package com.vhall.uilibs;

import java.io.Serializable;

public class Param implements Serializable {

    public String watchId;

    public Param(String key, String name, String watchId, String password) {
        this.watchId = watchId;
    }
}
