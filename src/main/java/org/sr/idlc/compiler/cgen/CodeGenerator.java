package org.sr.idlc.compiler.cgen;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import org.sr.idlc.compiler.source.Target;
import org.sr.idlc.compiler.sym.ClassSym;
import org.sr.idlc.compiler.sym.MethodSym;
import org.sr.idlc.compiler.sym.ParameterSym;
import org.sr.idlc.compiler.sym.TypedSym;
import org.sr.idlc.compiler.symtab.Symbol;

/**
 * Writes the C++ header <ClassName>.h in the current directory. The Parser sets the package and
 * the imports before the class, so they are kept and written in C++ order by createClass.
 */
public class CodeGenerator
{
    /**
     * Includes and forward declarations are buffered here and written only by createClass, after
     * all of them are known.
     */
    private Target          target;
    private Vector<String>  packagepath     = new Vector<String>();
    private StringBuffer    includes        = new StringBuffer();
    private StringBuffer    declarations    = new StringBuffer();
    private MethodSym       method;
    private ParameterSym    parameter;


    /**
     * C++ ("cpp") is the only target language.
     */
    public CodeGenerator(String target)
    {
    }


    public void open(String className) throws IOException
    {
        // Written to the current directory, e.g. "Foo" gives Foo.h.
        target = new Target(new File(className + ".h"));
        // "Foo" gives the guard FOO_H_.
        String guard = className.toUpperCase() + "_H_";
        target.write("#ifndef " + guard + "\n#define " + guard + "\n\n");
    }


    public void setPackage(Vector<String> path)
    {
        packagepath = path;
    }


    /**
     * Writes only a forward declaration; path is not used here.
     */
    public void importClass(ClassSym cls, String path)
    {
        declarations.append("class " + cls.getName() + ";\n");
    }


    public void includeClass(String path)
    {
        includes.append("#include \"" + path + ".h\"\n");
    }


    public void createClass(ClassSym cls) throws IOException
    {
        // Order is includes, namespace openers, then forward declarations, so the declarations
        // fall inside the namespaces. org.test opens "namespace org {" and "namespace test {".
        StringBuffer namespaces = new StringBuffer();
        for (String node : packagepath) {
            namespaces.append("namespace " + node + " {\n");
        }
        section(includes.toString());
        section(namespaces.toString());
        section(declarations.toString());
        target.write("class " + cls.getName());
        if (cls.hasAncestor()) {
            target.write(" : public " + cls.getAncestor().getName());
        }
        target.write(" {\npublic:\n");
    }


    public void openMethod(MethodSym _method) throws IOException
    {
        method = _method;
        // An abstract method becomes virtual here and gets " = 0" in closeMethod.
        target.write("\t" + (method.isAbstract() ? "virtual " : "") + typeName(method) + " "
                     + method.getName() + "(");
    }


    /**
     * No separator is written; nextMethodParameter writes ", " between parameters.
     */
    public void addMethodParameter(ParameterSym _parameter) throws IOException
    {
        parameter = _parameter;
        target.write(typeName(parameter) + " " + parameter.getName());
    }


    /**
     * The scanner drops the quotes of string and char literals; they are written back here.
     */
    public void addMethodParameterInitialization(String value) throws IOException
    {
        // Applies to the parameter last passed to addMethodParameter, so it must follow that call.
        int type = parameter.getTypeSymbol().type;
        if ((type == Symbol.STRING) || (type == Symbol.UNICODE)) {
            value = "\"" + value + "\"";
        } else if (type == Symbol.CHAR) {
            value = "'" + value + "'";
        }
        target.write(" = " + value);
    }


    public void nextMethodParameter() throws IOException
    {
        target.write(", ");
    }


    public void closeMethod() throws IOException
    {
        // Closes the method last passed to openMethod.
        target.write(")" + (method.isAbstract() ? " = 0" : "") + ";\n");
    }


    public void finish() throws IOException
    {
        target.write("};\n\n");
        // One closing brace per package node, matching the openers written by createClass.
        section("}\n".repeat(packagepath.size()));
        target.write("#endif\n");
        target.close();
    }


    /**
     * Writes a part of the header followed by a blank line; an empty part writes nothing.
     */
    private void section(String text) throws IOException
    {
        if (text.length() > 0) {
            target.write(text + "\n");
        }
    }


    /**
     * A basic type by its name in the type table, a class type as a pointer; an array adds '*'.
     */
    private String typeName(TypedSym sym)
    {
        TypedSym type = sym.getTypeSymbol();
        // A class type Base gives "Base*", an array of it "Base**"; int[] gives "int*".
        String name = type.isBasicType() ? type.getName() : type.getName() + "*";
        if (sym.array) {
            name = name + "*";
        }
        // "unsigned" is added before "const", giving e.g. "const unsigned short".
        if (!sym.isSigned()) {
            name = "unsigned " + name;
        }
        if (sym.isConst()) {
            name = "const " + name;
        }
        return name;
    }
}
