/*
 * A pausable stopwatch with an optional countdown limit, in milliseconds from
 * Time.GetElapsedRealtime. The caller runs Init or Reset, then Start, then Update each frame to
 * refresh the passed and remaining time, which the getters only read. Pause and Resume add each
 * paused span to mPassedTimePause, and Update subtracts that total from the elapsed time.
 */
package GameEngine.Time;

public class TimeCounter {
	long mStartTime;
	long mPassedTime;
	boolean mIsStart;
	
	long mStartTimePause;
	long mPassedTimePause;
	boolean mIsPause;

	long mTimeLimit;
	long mTimeRemain;




	void Init(long limitTime) {
		mStartTime = 0;
		mPassedTime = 0;

		mStartTimePause = 0;
		mPassedTimePause = 0;

		// With a limit of zero, remaining is 0 from the start and Update never changes it, so
		// Check_IsOver reports true for an unlimited counter.
		mTimeRemain = limitTime;
		mTimeLimit = limitTime;

		mIsPause = false;

		mIsStart = false;
	}

	void Start() {
		if (!mIsStart) {
			mIsStart = true;
			mStartTime = Time.GetElapsedRealtime();
		}
	}

	void Reset() {
		mStartTime = 0;
		mPassedTime = 0;

		mStartTimePause = 0;
		mPassedTimePause = 0;

		mTimeRemain = mTimeLimit;

		mIsPause = false;

		mIsStart = false;
	}

	void Pause() {
		if (!mIsPause) {
			mIsPause = true;
			mStartTimePause = Time.GetElapsedRealtime();
		}
	}

	void Resume() {
		if (mIsPause) {
			mIsPause = false;
			// Spans accumulate, so pauses of 300 ms and 500 ms give 800.
			mPassedTimePause = mPassedTimePause+(Time.GetElapsedRealtime() - mStartTimePause);
		}
	}

	void Update() {
		if (mIsStart && !mIsPause) {
			// a limit of zero means the counter runs without a limit
			if (mTimeLimit == 0) {
				mPassedTime = Time.GetElapsedRealtime() - mStartTime;
				mPassedTime = mPassedTime -  mPassedTimePause;
			}
			else if (mTimeRemain >= 0) {
				mPassedTime = Time.GetElapsedRealtime() - mStartTime;
				mPassedTime = mPassedTime -  mPassedTimePause;
				mTimeRemain = mTimeLimit - mPassedTime;
				// Clamp at the limit: a limit of 5000 with 5200 passed gives passed 5000 and
				// remaining 0.
				if (mTimeRemain < 0) {
					mPassedTime = mTimeLimit;
					mTimeRemain = 0;
				}
			}
		}
	}

	void Set_LimitTime(int limitTime) {
		mTimeLimit = limitTime;
		// The new limit applies to time already passed, so a limit below it ends the count at
		// once.
		mTimeRemain = mTimeLimit - mPassedTime;
		if (mTimeRemain < 0) {
			mPassedTime = mTimeLimit;
			mTimeRemain = 0;
		}
	}

	long Get_PassedTime() 
	{   
		return mPassedTime;  
	}

	long Get_RemainTime() 
	{   
		return mTimeRemain;  
	}

	boolean Check_IsOver() 
	{
		if (mTimeRemain <= 0) {
			return true;
		}
		else {
			return false;
		}
	}

	boolean Check_IsCounting() 
	{   
		return mIsStart;  
	}

	void Set_Counter(TimeCounter destTime, TimeCounter srcTime) {
		destTime.mStartTime = srcTime.mStartTime;
		destTime.mPassedTime = srcTime.mPassedTime;
		destTime.mStartTimePause = srcTime.mStartTimePause;
		destTime.mPassedTimePause = srcTime.mPassedTimePause;
		destTime.mTimeRemain = srcTime.mTimeRemain;
		destTime.mIsPause = srcTime.mIsPause;
		destTime.mIsStart = srcTime.mIsStart;
		// Rebases the start so the next Update continues from the copied passed time. mTimeLimit
		// is not copied, so the destination keeps its own limit.
		destTime.mStartTime = Time.GetElapsedRealtime()-destTime.mPassedTime-destTime.mPassedTimePause;
	}
}
