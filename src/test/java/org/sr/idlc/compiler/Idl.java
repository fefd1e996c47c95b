package org.sr.idlc.compiler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Test helper: runs the compiler as its users do, in the tests' working directory.
 */
public class Idl {
	/** what the last run printed */
	public static String output;

	/** Writes each file given as a name and text pair, then compiles them in one run. */
	public static int compile(String... namesAndTexts) throws Exception {
		// Names and texts come in pairs; an odd last element is ignored.
		String[] args = new String[namesAndTexts.length / 2];
		for (int i = 0; i < args.length; i++) {
			args[i] = namesAndTexts[2 * i];
			// Written to the working directory, overwriting any file of that name.
			Files.writeString(Path.of(args[i]), namesAndTexts[2 * i + 1]);
		}
		return run(args);
	}

	public static int run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush so everything printed is in the buffer.
		System.setOut(new PrintStream(printed, true));
		try {
			return Compiler.compile(args);
		} finally {
			// Restored and captured in finally, so output is set even when compile throws.
			System.setOut(out);
			output = printed.toString();
		}
	}

	public static String header(String className) throws Exception {
		return Files.readString(Path.of(className + ".h"));
	}
}
