/*
 * Checks on a background thread whether the server reports a different version, and passes the
 * answer to CheckEnd. GetServerMesg sends the current version in the query. It returns the raw
 * reply only when the reply has exactly three $-separated fields, and returns "-1" in every other
 * case. The thread then compares the first field with CurVersion and keeps the third field as the
 * download address.
 */
package GameCode;

import GameEngine.Frame.LogInfo;

public class CheckVersion {
	final String CurVersion = "1.1.5";
	public String mURL_NewVersion = "";

	/**
	 * Runs on the worker thread, not on the caller's thread. It gets true only when the reported
	 * version differs from CurVersion. Its body is empty.
	 */
	public void CheckEnd(boolean havenew) {
	}

	// 检测新版本
	public void CheckNewVersion() {
		new Thread() {
			public void run() {
				String sendResult = GetServerMesg();
				if (sendResult.equals("-1")) {
					CheckEnd(false);
				} else {

					// "\\$" escapes the regex end anchor so the split happens at literal dollar
					// signs. GetServerMesg has already checked that there are three fields, so
					// st[2] exists.
					String[] st = sendResult.split("\\$");
					String sVersionId = st[0];
					// This field is written from the worker thread.
					mURL_NewVersion = st[2];
					// Any difference counts as a new version, whether the reported one is older or
					// newer.
					if (CurVersion.equals(sVersionId)) {
						CheckEnd(false);
					} else {
						CheckEnd(true);
					}
				}

			}
		}.start();
	}

	// 向服务器查询版本信息，格式为 版本$...$下载地址，失败返回 "-1"
	private String GetServerMesg() {

		String URL = "http://www.studio.example/version.aspx" + "?gid="
				+ 8 + "&ver=" + CurVersion;
		String result = "";// 接收反馈回的数据

		try {
			result = Http.sendToServer(URL);
			// A null reply is treated as a failure, the same way a thrown exception is.
			if (result == null) {
				return "-1";
			}
		} catch (Exception e) {// 当连不上服务器的时候，没有该url链接

			e.printStackTrace();
			return "-1";
		}

		if (result.equals("-1")) {
			LogInfo.Log("LogoMovie.GetServerMesg sendToserverError no version update");
			result = "-1";
		} else {
			String[] mystr = result.split("\\$");
			boolean flag = mystr.length == 3;
			if (!flag) {
				LogInfo.Log("LogoMovie.GetServerMesg sendToserverSuccess version update info format eroor");
				result = "-1";
			} else {
				LogInfo.Log("LogoMovie.GetServerMesg sendToserverSuccess version update info result ="
						+ result);
			}
		}

		return result;
	}
}
