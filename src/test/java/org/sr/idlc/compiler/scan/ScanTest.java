/*
 * Feeds short texts through Scan from a file and compares the token stream with expected strings.
 * The cases cover keywords, operators, numbers, comments, literals, malformed input and line
 * counting.
 */
package org.sr.idlc.compiler.scan;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.sr.idlc.compiler.language.Token;
import org.sr.idlc.compiler.source.Source;

public class ScanTest {

	/** Each token as type:value, or as value@line with lines set, up to the end of input. */
	private String tokens(String text, boolean lines) throws Exception {
		Files.writeString(Path.of("Scan.idl"), text);
		Scan scan = new Scan();
		scan.initialize();
		scan.setSource(new Source(new File("Scan.idl")));
		StringBuilder found = new StringBuilder();
		// A token of type 0 marks the end of input, so the loop stops there.
		for (Token t = scan.nextToken(); t.type != 0; t = scan.nextToken())
			found.append(lines ? t.value + "@" + scan.getLineNumber() : t.type + ":" + t.value).append(' ');
		return found.toString().trim();
	}

	@Test
	public void keywordsOperatorsAndNumbers() throws Exception {
		// The hex value keeps no 0x and a leading minus joins the number, while a++ splits into an
		// identifier and an operator.
		assertEquals("74:interface 1:x2 84:const 82:include 1:a 32:++ 33:-- 23:== 14:+ 22:, 3:1F 2:-5 3:-1F 2:0 8:;",
				tokens("interface x2 const include a++ -- == + , 0x1F -5 -0x1F 0;", false));
		assertEquals("1:my_name 1:_n 1:a 27:&& 1:b 21:/ 1:c", tokens("my_name _n a&&b / c", false));
	}

	/**
	 * The timeout makes a scan that never ends on an unclosed comment fail instead of hanging.
	 */
	@Test(timeout = 10000)
	public void commentsAndLiterals() throws Exception {
		assertEquals("1:a 1:b 4:s t 5:c 13:=",
				tokens("a // note\nb /* x\n * y */ \"s t\" 'c' =", false));
		assertEquals("1:a", tokens("a // no newline at the end", false));
		assertEquals("1:a", tokens("a /* never closed", false));
	}

	@Test
	public void malformedLiteralEndsInput() throws Exception {
		// A malformed number, or a string cut by a newline, ends the stream, so c is never
		// returned.
		assertEquals("1:a", tokens("a 12ab c", false));
		assertEquals("1:a", tokens("a \"open\nc", false));
	}

	@Test
	public void countsEachLineOnce() throws Exception {
		assertEquals("word@1 12@2 (@3 +@4 end@6", tokens("word\n12\n(\n+\n// c\nend\n", true));
	}
}
