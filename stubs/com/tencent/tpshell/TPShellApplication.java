// Plain stand-in for the vendor's app-protection shell: an Application that adds nothing.
package com.tencent.tpshell;

import android.app.Application;

public class TPShellApplication extends Application {
}
