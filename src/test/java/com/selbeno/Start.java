package com.selbeno;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, under Robolectric: the manifest's MAIN/LAUNCHER activity is
 * created, named, and its screen drawn to target/start.png. Run: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		Context lContext = RuntimeEnvironment.getApplication();
		Intent lLaunch = lContext.getPackageManager().getLaunchIntentForPackage(lContext.getPackageName());
		Activity lActivity = open(lLaunch);
		System.out.println("Showing " + lActivity.getClass().getName());
		View lDecor = lActivity.getWindow().getDecorView();
		Bitmap lBitmap = Bitmap.createBitmap(lDecor.getWidth(), lDecor.getHeight(), Bitmap.Config.ARGB_8888);
		lDecor.draw(new Canvas(lBitmap));
		try (FileOutputStream lOut = new FileOutputStream("target/start.png")) {
			lBitmap.compress(Bitmap.CompressFormat.PNG, 100, lOut);
		}
		System.out.println("Picture: target/start.png");
	}
}
