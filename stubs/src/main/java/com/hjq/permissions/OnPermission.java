// Stand-in for XXPermissions (com.hjq.permissions) OnPermission: the outcome of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all (all == true) were granted. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never == true when at least one was denied for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean never);
}
