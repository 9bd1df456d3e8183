/*
 * Plays short sound effects through an Android SoundPool on the music stream, using the cached
 * music-stream volume for both channels. A caller registers clips with loadSfx under IDs, then
 * plays or stops them by that ID. Two parallel lists map each ID to its pool sample and to the
 * stream of its last play. Release frees the pool, so it must be the last call.
 */
package GameEngine.Sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

public class HardWare_SFX_Player {
	private SoundPool soundPool;
	Context mContext;
	private AudioManager mgr;
	private List<Integer> mSfxList;
	// the stream id of each clip's last play
	private List<Integer> mStreamList;
	int streamVolume;

	public HardWare_SFX_Player(Context context) {
		mContext = context;

		mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		initSounds();
	}

	private void initSounds() {
		soundPool = new SoundPool(30, AudioManager.STREAM_MUSIC, 0);
		mSfxList = new ArrayList<Integer>(64);
		mStreamList = new ArrayList<Integer>(64);
		// Cached so play need not query AudioManager each time; only setVolume refreshes it.
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);

	}

	public void setVolume(boolean volup) {
		if(volup){
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
		}else{
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
		}
		
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	public int getVolume() {
		return streamVolume;
	}

	public void loadSfx(int raw, int ID) {

		// List.add(index, value) inserts at ID, so IDs must be loaded as 0, 1, 2 and so on with no
		// gaps. An ID above the list size throws IndexOutOfBoundsException, and reusing a lower ID
		// shifts the entries after it.
		mSfxList.add(ID, soundPool.load(mContext, raw, 1));
		mStreamList.add(ID, 0);

	}

	public void play(int sound, int uLoop) {
		// uLoop is passed as SoundPool's loop count.
		int playOK = soundPool.play(mSfxList.get(sound), streamVolume, streamVolume, 1,
				uLoop, 1f);
		// a zero stream id means the play failed; try once more
		if (playOK == 0) {
			playOK = soundPool.play(mSfxList.get(sound), streamVolume, streamVolume, 1,
					uLoop, 1f);
		}
		mStreamList.set(sound, playOK);

	}

	public void Stop(int sound) {

		// Stops only the stream from this clip's most recent play; a clip never played still holds
		// 0.
		soundPool.stop(mStreamList.get(sound));

	}

	public void StopAll() {

		for (int i = 0; i < mSfxList.size(); i++) {
			soundPool.stop(mStreamList.get(i));
		}
	}

	public void Release() {

		soundPool.release();
		soundPool = null;
		mSfxList.clear();
		mSfxList = null;
	}

}
