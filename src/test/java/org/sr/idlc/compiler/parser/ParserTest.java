/*
 * Checks the parser through whole compiler runs. One test feeds every accepted declaration form
 * and compares the headers, and the other feeds one faulty file at a time and checks the message
 * that opens the output.
 */
package org.sr.idlc.compiler.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.sr.idlc.compiler.Idl;

public class ParserTest {

	@Test
	public void acceptsEveryDeclarationForm() throws Exception {
		String form = "include \"lib/List\";\n"
				+ "import \"a/B\";\n"
				+ "interface Form implements B {\n"
				+ "\tForm(int n = 1, B b);\n"
				+ "\tForm make();\n"
				+ "\tabstract B[] all(const unsigned short s, unicode u = \"w\");\n"
				+ "}\n";
		// A class with no body and a package still gets a guarded, empty class wrapped in its
		// namespace.
		assertEquals(0, Idl.compile("Form.idl", form, "Empty.idl", "package p;\ninterface Empty;\n"));
		// The constructor is not written, and the class's own type and B come out as pointers, so
		// B[] becomes B**. The unicode default is written back in quotes.
		assertEquals("#ifndef FORM_H_\n"
				+ "#define FORM_H_\n"
				+ "\n"
				+ "#include \"lib/List.h\"\n"
				+ "#include \"a/B.h\"\n"
				+ "\n"
				+ "class B;\n"
				+ "\n"
				+ "class Form : public B {\n"
				+ "public:\n"
				+ "\tForm* make();\n"
				+ "\tvirtual B** all(const unsigned short s, unicode& u = \"w\") = 0;\n"
				+ "};\n"
				+ "\n"
				+ "#endif\n", Idl.header("Form"));
		assertEquals("#ifndef EMPTY_H_\n#define EMPTY_H_\n\nnamespace p {\n\nclass Empty {\npublic:\n};\n\n}\n\n#endif\n",
				Idl.header("Empty"));
	}

	@Test
	public void rejectsFaultsWithTheirMessages() throws Exception {
		String[][] faults = {
			{ "package a;\nfoo Foo {}\n", "(2): <keyword> 'interface' expected" },
			{ "interface Foo {\n\tWidget w();\n}\n", "(2): class 'Widget' does not exists" },
			{ "interface Foo implements Base {}\n", "(1): unable to implement non-defined class 'Base'" },
			{ "interface Foo {\n\tint a()\n}\n", "(3): ';' expected" },
			{ "interface Foo {\n\tinclude int f();\n}\n", "(2): <basic type> expected" },
			{ "interface Foo {\n\tint f(string s = \"ab\n);\n}\n", "(2): ')' expected" },
			{ "interface Foo {}\nint\n", "(2): unexpected end of file" },
		};
		for (String[] fault : faults) {
			assertEquals(fault[0], 1, Idl.compile("Bad.idl", fault[0]));
			// Only the start of the output is compared, and Bad.idl is overwritten by each case.
			assertTrue(Idl.output, Idl.output.startsWith("Bad.idl" + fault[1] + "\n"));
		}
	}
}
