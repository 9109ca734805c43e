/**
 * Calls PageMaster.init with the first argument, then PageMaster.run with the second, printing
 * each result.
 */
public class Example
{
	public static void main(String[] args)
	{
		System.out.println("init: " + soldebex.PageMaster.init(args[0], null, null));
		System.out.println("run: " + soldebex.PageMaster.run(args[1], new soldebex.PageMasterCallback(), null));
	}
}
