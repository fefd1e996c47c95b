/*
 * Runs the compiler end to end on IDL files written into the working directory through Idl, then
 * checks the exit status, the printed text and the generated headers. Several files go through one
 * run, and an error or an unopenable file sets status 1 while the other files are still handled.
 */
package org.sr.idlc.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class CompilerTest {

	@Test
	public void compilesEachFileToItsHeader() throws Exception {
		// The expected header puts the include before the import, leaves out the constructor and
		// 'native', turns boolean into bool, adds '&' to string, and writes arrays and class types
		// as pointers.
		String foo = "package org.test;\n"
				+ "import \"org/test/Base\";\n"
				+ "include \"util/Vector\";\n"
				+ "\n"
				+ "interface Foo implements Base {\n"
				+ "\tFoo(int size);\n"
				+ "\tint add(int a, int b = 0, short h = 0x10, int n = -0x1F);\n"
				+ "\tnative void print(const string text = \"hi\", char c = 'x');\n"
				+ "\tabstract unsigned int size();\n"
				+ "\tconst string name();\n"
				+ "\tbyte[] data(int[] index, long v = -5);\n"
				+ "\tBase parent(Base other, boolean flag = true);\n"
				+ "}\n";
		assertEquals(0, Idl.compile("Foo.idl", foo, "Bar.idl", "interface Bar {\n}\n"));
		assertEquals("#ifndef FOO_H_\n"
				+ "#define FOO_H_\n"
				+ "\n"
				+ "#include \"util/Vector.h\"\n"
				+ "#include \"org/test/Base.h\"\n"
				+ "\n"
				+ "namespace org {\n"
				+ "namespace test {\n"
				+ "\n"
				+ "class Base;\n"
				+ "\n"
				+ "class Foo : public Base {\n"
				+ "public:\n"
				+ "\tint add(int a, int b = 0, short h = 0x10, int n = -0x1F);\n"
				+ "\tvoid print(const string& text = \"hi\", char c = 'x');\n"
				+ "\tvirtual unsigned int size() = 0;\n"
				+ "\tconst string& name();\n"
				+ "\tbyte* data(int* index, long v = -5);\n"
				+ "\tBase* parent(Base* other, bool flag = true);\n"
				+ "};\n"
				+ "\n"
				+ "}\n"
				+ "}\n"
				+ "\n"
				+ "#endif\n", Idl.header("Foo"));
		assertEquals("#ifndef BAR_H_\n#define BAR_H_\n\nclass Bar {\npublic:\n};\n\n#endif\n", Idl.header("Bar"));
	}

	@Test
	public void reportsFaultyFileAtItsLine() throws Exception {
		assertEquals(1, Idl.compile("E1.idl", "package a;\ninterface Foo\n{\n  int add(int a)\n  void x();\n}\n",
				"E2.idl", "interface Foo {\n int a(int"));
		assertEquals("E1.idl(5): ';' expected\n\t\tvoid \n\n1 error\n"
				+ "E2.idl(2): <identifier> expected\n\t\tint a(int\n\n1 error\n", Idl.output);
	}

	@Test
	public void goesOnPastFilesItCannotOpen() throws Exception {
		assertEquals(1, Idl.run());
		assertTrue(Idl.output, Idl.output.startsWith("usage: "));

		Idl.compile("Ok.idl", "interface Ok;\n");
		// Deleting the header first shows that the next run writes it anew after failing to open
		// Missing.idl.
		Files.delete(Path.of("Ok.h"));
		assertEquals(1, Idl.run("Missing.idl", "Ok.idl"));
		assertEquals("error: unable to open 'Missing.idl'\n", Idl.output);
		assertTrue(Idl.header("Ok").contains("class Ok {"));
	}
}
