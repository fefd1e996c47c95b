/*
 * Symbol for a class or interface in the symbol tree, holding its package path, its single
 * ancestor, its byte size and its tree node. A classsize of 0 marks an interface; classes start at
 * 4. addMethod links a method back to its class and gives it the base of its assembly alias, which
 * MethodSym.addParameter then extends one parameter at a time.
 */
package org.sr.idlc.compiler.sym;

import org.sr.idlc.compiler.symtab.Symbol;
import org.sr.idlc.compiler.util.TreeNode;

public class ClassSym extends TypedSym
{
    public TreeNode<ClassSym>   cltnode;
    public ClassSym             ancestorClass = null;
    public boolean              processed;
    public String               packagepath;
    public String               filePath;
    /**
     * Starts at 4 like size; SymbolTree.addInterface sets it to 0, which is what isInterface
     * tests.
     */
    public int                  classsize;
    
    
    public ClassSym(String _name, String _path, boolean _processed)
    {
        super(Symbol.CLASS);
        processed = _processed;
        packagepath = _path;
        name = _name;
        classsize = size = 4;
    }


    public void setFilePath(String _filePath) { filePath = _filePath; }
    public void addAncestor(ClassSym csym) { ancestorClass = csym; }
    
    
    public void addMethod(MethodSym method) 
    {
        method.clsym = this;

        // Methods other than "main" get the alias "_Class@name@@", to which addParameter appends
        // one entry per parameter type; "main" becomes just "_main".
        if (method.name.compareTo("main") != 0) {
            method.alias = "_" + name + "@" + method.name + "@@";
        } else {
            method.alias = "_" + method.name;
        }
    }


    public String getPath() 
    { 
        // A path built by SymbolTree.getPackagePath already ends in a backslash, so the name is
        // appended directly; addClass passes an empty path.
        return packagepath + name; 
    }


    public boolean isInterface() 
    { 
        return classsize == 0;
    }


    /**
     * For a class type, a symbol matches when it is the null literal or has the same name; any
     * other pairing is false, and non-class types match on equal type codes.
     */
    @Override
    public boolean compareTo(TypedSym sym) throws Exception
    {
        if (type == Symbol.CLASS) {
            if ((sym.type == Symbol.NULL) || (name.compareTo(sym.name) == 0)) {
                return true;
            }
            if (sym.type != Symbol.CLASS) {
                return false;
            }
            return false;
        }
        if (type == sym.type) {
            return true;
        }
        return false;
    }


    /**
     * Only name, path and processed flag are copied; ancestor, node and file path start empty, and
     * classsize returns to 4 even when cloning an interface.
     */
    @Override
    public ClassSym clone()
    {
        return new ClassSym(name, packagepath, processed);
    }
    

    public String getFilePath() 
    {
        return filePath;
    }


    public boolean hasAncestor()
    {
        return ancestorClass != null;
    }


    public ClassSym getAncestor()
    {
        return ancestorClass;
    }    


}
