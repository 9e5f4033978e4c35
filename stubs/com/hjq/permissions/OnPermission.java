// Stand-in for XXPermissions (com.hjq.permissions.OnPermission): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions granted; isAll: every one asked for was granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** denied: the permissions refused; quick: at least one of them is refused for good ("don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
