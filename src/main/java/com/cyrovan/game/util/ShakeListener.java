package com.cyrovan.game.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer from the moment it is made and calls onShake() when the
 * acceleration changes fast enough between two readings.
 */
public class ShakeListener implements SensorEventListener {
	/** Change of acceleration, in m/s² per second, from which a movement counts as a shake. */
	private static final float SHAKE_SPEED = 200f;
	/** Readings closer together than this, in nanoseconds, are passed over. */
	private static final long READING_INTERVAL = 70000000L;

	public interface OnShakeListener {
		void onShake();
	}

	private OnShakeListener onShakeListener;
	private float lastX;
	private float lastY;
	private float lastZ;
	private long lastTime = -1;

	public ShakeListener(Context context) {
		SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void setOnShakeListener(OnShakeListener listener) {
		this.onShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// The first reading only sets the baseline; lastTime -1 marks that none has come yet.
		if (this.lastTime >= 0) {
			long interval = event.timestamp - this.lastTime;
			// A skipped reading does not move the baseline, so the next interval is measured from
			// the last kept one.
			if (interval < READING_INTERVAL) {
				return;
			}
			double change = Math.sqrt((x - this.lastX) * (x - this.lastX) + (y - this.lastY) * (y - this.lastY) + (z - this.lastZ) * (z - this.lastZ));
			// For example, readings 100 ms apart that differ by about 22.6 give about 226 per
			// second, a shake; a difference of 0.37 gives 3.7. With no listener set, the shake is
			// dropped but the baseline still moves.
			if (change / (interval / 1e9) >= SHAKE_SPEED && this.onShakeListener != null) {
				this.onShakeListener.onShake();
			}
		}
		this.lastTime = event.timestamp;
		this.lastX = x;
		this.lastY = y;
		this.lastZ = z;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
