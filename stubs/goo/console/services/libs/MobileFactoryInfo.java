/*
 * Plain stand-in for the console SDK's device report, which only the console's server reads.
 */
package goo.console.services.libs;

import android.content.Context;

public class MobileFactoryInfo {

	public MobileFactoryInfo(Context context) {
	}
}
