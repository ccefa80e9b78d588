// Stand-in for Tencent QQ SDK's UserInfo (vendor SDK, not served): the QQ user-info request; only held as a field here.
package com.tencent.connect;

public class UserInfo {
}
