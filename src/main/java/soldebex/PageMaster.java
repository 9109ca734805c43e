/*
 * Binds Java to a native library loaded once at class initialization, exposing two static calls
 * that pass their arguments straight to native methods and return the native integer status, which
 * the constants here name.
 */
package soldebex;

public final class PageMaster
{
	static
	{
		// Runs on first use of the class; if the library is not on the library path, that first
		// use throws UnsatisfiedLinkError.
		System.loadLibrary("pagemaster"); 
	} 

	public static final int PAGEMASTER_OK = 0;
	public static final int PAGEMASTER_ERR = 1;
	public static final int PAGEMASTER_ERR_BADKEY = 2;
	public static final int PAGEMASTER_ERR_DIRCREATE = 3;
	public static final int PAGEMASTER_ERR_BADFILENAME = 4;
	public static final int PAGEMASTER_ERR_NOOUTFILE = 5;
	public static final int PAGEMASTER_ERR_READINGPDF = 6;
	public static final int PAGEMASTER_ERR_PASSWORD = 7;
	public static final int PAGEMASTER_ERR_WRITE = 8;
	public static final int PAGEMASTER_ERR_NOINPUTFILES = 9;

	private static final native int	PageMasterInit(String key,
											  String lib_path,
											  String data );

	private static final native int	PageMasterRun( String script, 
											  Object user_callback, 
											  Object user_data );


	public static final int init(String key,
							  String lib_path,
							  String data )
	{
		return PageMasterInit(key, lib_path, data);
	}

	public static final int run( String script, 
							  PageMasterCallback callback, 
							  Object user_data )
	{
		return PageMasterRun(script, callback, user_data);
	}
}
