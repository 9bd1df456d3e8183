/*
 * Holds a string list with a width and a height; SetPos does nothing.
 */
package GameEngine.Tools;

import java.util.ArrayList;
import java.util.List;

public class StringProc {
	List<String> mStringList = new ArrayList<String>();
	float mStringW;
	float mStringH;
	
	
	public void SetPos(){
		
		
		
		
	}
	
	
}
