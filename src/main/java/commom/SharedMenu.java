/*
 * Shared options-menu helpers. The first adds two items with ids 1 and 2, and the second maps
 * those same ids to starting the add-category or remove-category activity from the caller.
 */
package commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.dalderia.AddCategory;
import com.dalderia.RemoveCategory;

public class SharedMenu {
	
	public static void  onCreateOptionsMenu(Menu menu, Context c){
		
		menu.add(0,1,0, "Add Category");
		menu.add(0, 2, 0, "Remove Category");
		
	}
	
	public static boolean onOptionsItemSelected(MenuItem item, Activity caller){
		
		boolean flag = false;
		
		switch(item.getItemId()){
		case 1:
			Intent iAdd=new Intent(caller, AddCategory.class);
			caller.startActivity(iAdd);
			flag = true;
			break;
			
		case 2:
			Intent iRemoveCat=new Intent(caller, RemoveCategory.class);
			caller.startActivity(iRemoveCat);
			flag = true;
			break;
		}
		// Any other id returns false, so the caller can handle it itself.
		return flag;
	}

}
