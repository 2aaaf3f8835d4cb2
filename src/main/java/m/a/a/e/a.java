/*
 * Reports whether the package manager lists at least one broadcast receiver for the given intent.
 */
package m.a.a.e;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class a {
	

	public static boolean a(Context context, Intent intent) {
		PackageManager manager =context.getPackageManager();
		// Passing 0 as flags applies no extra query options.
		List<ResolveInfo> res = manager.queryBroadcastReceivers(intent, 0);
		// Both a null list and an empty list give false.
		return (res != null) && (res.size() > 0);
	}
}
