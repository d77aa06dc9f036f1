/*
 * Plays short sound effects from a SoundPool held by a lazily created singleton. init must run
 * before playSound: it stores the context, gets the AudioManager and loads six raw resources into
 * the pool, keyed by resource id. playSound looks up the pool's id for a resource and plays it at
 * the music stream's current volume.
 */
package com.zentafen.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.zentafen.android.R;

import java.util.HashMap;

/**
 * 
 * @FileName：com.zentafen.android.utils.SoundUtil.java
 * 
 * @description 声音播放工具类
 *
 */
public class SoundUtil {

   private static SoundUtil instance;
   SoundPool soundPool;
   HashMap<Integer, Integer> soundPoolMap;
   AudioManager  mgr;
   Context  context;
   
   public static SoundUtil getInstance(){
	  if (instance==null) {
		 instance=new SoundUtil();
		
	}
	 return instance;
   }
   public void init(Context context2){
	   this.context=context2;
	   initSound();
   }
   @SuppressLint("UseSparseArrays")
   private void initSound(){
	   mgr=(AudioManager)context.getSystemService(context.AUDIO_SERVICE);
	   // Up to four sounds play at once, on the music stream.
	   soundPool= new SoundPool(4, AudioManager.STREAM_MUSIC,100);
	   soundPoolMap=new HashMap<Integer, Integer>();
	   // load returns the pool's own sound id and finishes loading in the background, so a play
	   // right after init may be silent.
	   soundPoolMap.put(R.raw.sound_push2, soundPool.load(context,R.raw.sound_push2, 1));
	   soundPoolMap.put(R.raw.sound_press, soundPool.load(context,R.raw.sound_press, 1));
	   soundPoolMap.put(R.raw.sound_release, soundPool.load(context,R.raw.sound_release, 1));
	   soundPoolMap.put(R.raw.sound_driver_rob, soundPool.load(context,R.raw.sound_driver_rob, 1));
	   soundPoolMap.put(R.raw.sound_user_decide, soundPool.load(context,R.raw.sound_user_decide, 1));
	   soundPoolMap.put(R.raw.sound_wait_robtime, soundPool.load(context,R.raw.sound_wait_robtime, 1));
   }
   
   /**
    * 
    * @title 播放声音
    *
    * @param loop
    *            循环次数
    * @param sound
    *            声音编号
    */
   public void playSound(int sound,int loop){
		float volumnCurrent = mgr
				.getStreamVolume(AudioManager.STREAM_MUSIC);

		// sound must be one of the six resource ids loaded in initSound; any other key gives null,
		// and unboxing it throws.
		soundPool.play(soundPoolMap.get(sound), volumnCurrent, // 设置左声道音量
				volumnCurrent, // 设置右声道音量
				1, // 设置优先级
				loop, // 重复次数 0为一次，-1为无限循环
				1.0f // 播放速率
		);
		Log.d("play sound", "--- sound is paly" );
	} 
   
	
}
