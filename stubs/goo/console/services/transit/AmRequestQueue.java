/*
 * Working replacement for the console SDK's AmRequestQueue, which no registry serves: loads images
 * into views through Volley, one queue per running application.
 */
package goo.console.services.transit;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import goo.console.services.libs.Computer;
import goo.console.services.libs.Utils;

public class AmRequestQueue {
	private static AmRequestQueue instance;
	private final Context context;
	private final RequestQueue queue;

	private AmRequestQueue(Context context) {
		this.context = context;
		queue = Volley.newRequestQueue(context);
	}

	public static synchronized AmRequestQueue getInstance() {
		if (instance == null || instance.context != Computer.globalContext) {
			instance = new AmRequestQueue(Computer.globalContext);
		}
		return instance;
	}

	public void makeImageRequest(String url, final ImageView imageView) {
		queue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
			public void onResponse(Bitmap bitmap) {
				imageView.setImageBitmap(bitmap);
			}
		}, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				Utils.messageInfo("image not loaded: " + error);
			}
		}));
	}
}
