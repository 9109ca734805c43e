/*
 * Routes native events by id to protected handlers meant for overriding: errors and messages print
 * to standard output, a password request reads one line from standard input, and output-filename
 * events do nothing. Only the password path returns data; any other or unknown id yields an empty
 * string.
 */
package soldebex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class PageMasterCallback
{
	public static int PAGEMASTER_ERROR = 1;
	public static int PAGEMASTER_MSG = 2;
	public static int PAGEMASTER_GETPASS = 3;
	public static int PAGEMASTER_OUT_FILENAME = 4;

	public String Callback(int event_id,
						String src,
						Object user_data)
	{

		if ( event_id == PAGEMASTER_ERROR)
		{
			Error(src, user_data);
		}
		else if (event_id == PAGEMASTER_MSG)
		{
			Msg(src, user_data);
		}
		else if (event_id == PAGEMASTER_GETPASS)
		{
			return GetPass(src, user_data);
		}
		else if (event_id == PAGEMASTER_OUT_FILENAME)
		{
			OutFilename(src, user_data);
		}

		return "";
	}

	protected void OutFilename(String src, Object user_data)
	{
		// overwrite
	}

	protected String GetPass( String src, Object user_data )
	{
		//overwrite
		InputStreamReader reader = new InputStreamReader( System.in ); 
		// A fresh buffered reader per call may consume input beyond the returned line, which is
		// lost once the reader is discarded.
		BufferedReader br = new BufferedReader( reader ); 
		String pass = null; 
		try
		{
			pass = br.readLine(); 
			if( pass == null ) 
			{
				return "";
			}
		}
		catch ( IOException e )
		{
			return "";
		}

		return pass;
	}

	protected void Msg(String src, Object user_data)
	{
		//overwrite
		System.out.print(src);
	}

	protected void Error(String err, Object user_data)
	{
		//overwrite
		System.out.println("Error: " + err);
	}
}
