/*
 * Tests PageMaster's result codes and callbacks, using this class as the callback: it appends each
 * reported output name, and "!" per error, to the StringBuilder passed as user data. A temporary
 * folder supplies the input files.
 */
package soldebex;

import static org.junit.Assert.assertEquals;
import static soldebex.PageMaster.*;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PageMasterTest extends PageMasterCallback
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	protected void OutFilename(String src, Object user_data)
	{
		((StringBuilder) user_data).append(src);
	}

	protected void Error(String err, Object user_data)
	{
		((StringBuilder) user_data).append("!");
	}

	@Test
	public void initRefusesKey()
	{
		assertEquals(PAGEMASTER_ERR_BADKEY, PageMaster.init("key", null, null));
	}

	@Test
	public void runHandsEventsToCallback() throws Exception
	{
		StringBuilder seen = new StringBuilder();
		String in = dir.newFile().getPath();
		// Each script line pairs an existing empty input with an output name, and the blank line
		// between them must not cause a failure.
		assertEquals(PAGEMASTER_OK, PageMaster.run(in + " " + in + "a\n\n" + in + " " + in + "b", this, seen));
		// The paths ending in c and d were never created, so reading them fails.
		assertEquals(PAGEMASTER_ERR_READINGPDF, PageMaster.run(in + "c " + in + "d", this, seen));
		assertEquals(in + "a" + in + "b!", seen.toString());
	}

	@Test
	public void getPassReadsStandardInput() throws Exception
	{
		String in = Files.write(dir.newFile().toPath(), "/Encrypt".getBytes()).toString(), script = in + " " + in + "a";
		// Feeds a password on standard input for the file marked /Encrypt.
		System.setIn(new ByteArrayInputStream("pass\n".getBytes()));
		assertEquals(PAGEMASTER_OK, PageMaster.run(script, new PageMasterCallback(), null));
		System.setIn(new ByteArrayInputStream(new byte[0]));
		assertEquals(PAGEMASTER_ERR_PASSWORD, PageMaster.run(script, new PageMasterCallback(), null));
	}
}
