/*
 * Symbol table for the compiler, kept as a tree whose nodes hold symbols: classes, methods and
 * their members nest by parent link, and each added symbol keeps a reference to its own node. It
 * also owns a fixed table of the basic types keyed by source keyword. Adding goes through the
 * inherited node and leaf helpers, and setCurrent moves the inherited current position from which
 * the parameterless lookups search. Name lookups walk outward through enclosing nodes, while
 * method and member lookups scan only one node's direct children.
 */
package org.sr.idlc.compiler.symtab;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.sr.idlc.compiler.sym.ClassSym;
import org.sr.idlc.compiler.sym.MethodSym;
import org.sr.idlc.compiler.sym.TypedSym;
import org.sr.idlc.compiler.util.Fifo;
import org.sr.idlc.compiler.util.Tree;
import org.sr.idlc.compiler.util.TreeNode;

public class SymbolTree extends Tree<Symbol>
{
    private Map<String, Symbol>         types;
    private ClassSym                    objectclass;
    private static final long           serialVersionUID = 0;
    
    
    public SymbolTree()
    {
        // Keyed by source keyword, and the symbol's own name can differ: "boolean" maps to "bool",
        // "string" to "string&". Sizes are in bytes and feed parameter and return sizes.
        types = new HashMap<String, Symbol>();

        types.put("void", new TypedSym(Symbol.VOID, "void", 0));
        types.put("boolean", new TypedSym(Symbol.BOOLEAN, "bool", 1));
        types.put("byte", new TypedSym(Symbol.BYTE, "byte", 1));
        
        types.put("char", new TypedSym(Symbol.CHAR, "char", 1));
        types.put("short", new TypedSym(Symbol.SHORT, "short", 2));
        types.put("int", new TypedSym(Symbol.INT, "int", 4));
        types.put("long", new TypedSym(Symbol.LONG, "long", 8));
        
        types.put("float", new TypedSym(Symbol.FLOAT, "float", 4));
        types.put("string", new TypedSym(Symbol.STRING, "string&", 4));
        types.put("unicode", new TypedSym(Symbol.UNICODE, "unicode&", 4));
    }
    
    
    public void addSymbolNode(Symbol sym)
    {
        sym.node = node(sym);
    }    

    
    public void addSymbol(Symbol sym)
    {
        sym.node = leaf(sym);
    }

    
    /**
     * Attaches sym under the parent's node, so the parent must already have been added.
     */
    public void addSymbol(Symbol parent, Symbol sym)
    {
        sym.node = leaf(parent.node, sym);
    }    

    
    /**
     * Looks up by source keyword such as "int"; an unknown name gives null.
     */
    public Symbol findType(String name) 
    {
        return types.get(name);
    }
    

    /**
     * Searches outward from the current symbol for a class with that name and returns null when
     * none is visible.
     */
    public Symbol findClass(String name) throws Exception
    {
        return visibleNode(Symbol.CLASS, name);
    }
    

    /**
     * searches the class for a method whose name and parameters match
     * 
     * @throws Exception if no such method exists
     */
    public MethodSym findMethod(Symbol clsym, 
                                String name, 
                                Vector<TypedSym> params) throws Exception
    {
        // Only the class's direct children with the method code are tried, in order, and the first
        // whose name and parameter types match wins; the ancestor class and constructors are not
        // searched.
        TreeNode<Symbol> parent = clsym.node;
        
        for (int i = 0; i < parent.childrenSize(); i++) {
            TreeNode<Symbol> node = parent.getChild(i);
            Symbol sym = node.getData();

            if (sym.type == Symbol.CLASSMETHOD) {
                MethodSym method = (MethodSym)sym;
                if (method.compareTo(name, params) == true) {
                    return method;
                }
            }
        }

        throw new Exception("unable to find method '" + name + "'");
    }
    

    public List<Symbol> getMethods(Symbol clsym) 
    {
        return getDescendants(clsym, Symbol.CLASSMETHOD);
    }
    
    
    /**
     * Starts the outward search at the current node's symbol.
     */
    public List<Symbol> visibleNodes(int type) 
    {
        return visibleNodes(this.current.data, type);
    }

    
    /**
     * Collects matches among the children of the symbol's node, then of each enclosing node up to
     * the root, so nearer symbols come first and the list can include the symbol itself and its
     * siblings.
     */
    public List<Symbol> visibleNodes(Symbol symbol, int type)
    {
        List<Symbol> nodes = new Vector<Symbol>();
        TreeNode<Symbol> parent;

        // search up the tree
        for (parent = symbol.node; parent != null; parent = parent.parent) {
            for (int i = 0; i < parent.childrenSize(); i++) {
                TreeNode<Symbol> node = parent.getChild(i);
                Symbol sym = node.getData();
                if ((type == Symbol.ANY) || (sym.type == type)) {            
                    nodes.add(sym);
                }
            }
        }

        return nodes;
    }

    
    public Symbol visibleNode(int type, String name)
    {
        return visibleNode(this.current.data, type, name);
    }
        

    /**
     * Same outward walk, but returns the first symbol matching both type and name, so a nearer
     * declaration hides an outer one of the same name; null when none matches.
     */
    public Symbol visibleNode(Symbol symbol, int type, String name)
    {
        TreeNode<Symbol> parent;

        // search up the tree
        for (parent = symbol.node; parent != null; parent = parent.parent) {
            for (int i = 0; i < parent.childrenSize(); i++) {
                TreeNode<Symbol> node = parent.getChild(i);
                Symbol sym = node.getData();
                if (((type == Symbol.ANY) || (type == sym.type)) && (name.compareTo(sym.name) == 0)) {
                    return sym;
                }
            }
        }
        return null;
    }    
    
    
    public Symbol findDescendant(int type, String name) 
    {
        return this.findDescendant(this.current.data, type, name);
    }
    

    /**
     * Checks only direct children, not deeper levels, and needs an exact type code: ANY matches
     * nothing here.
     */
    public Symbol findDescendant(Symbol symbol, int type, String name)
    {
        if (symbol == null) {
            return null;
        }
        
        TreeNode<Symbol> parent = symbol.node;
        
        for (int i = 0; i < parent.childrenSize(); i++) {
            TreeNode<Symbol> node = parent.getChild(i);
            Symbol sym = node.getData();
            if ((type == sym.type) && (name.compareTo(sym.name) == 0)) {
                return sym;
            }
        }
        return null;
    }

    
    /**
     * Also only direct children, but ANY matches every child; a symbol without a node gives an
     * empty list.
     */
    public List<Symbol> getDescendants(Symbol symbol, int type)
    {
        List<Symbol> nodes = new Vector<Symbol>();
        TreeNode<Symbol> parent = symbol.node;
        
        if (parent == null) {
            return nodes;
        }
        
        for (int i = 0; i < parent.childrenSize(); i++) {
            TreeNode<Symbol> node = parent.getChild(i);
            Symbol sym = node.getData();
            if ((type == Symbol.ANY) || (sym.type == type)) {
                nodes.add(sym);
            }
        }
        
        return nodes;
    }

    
    /**
     * Walks from the current node towards the root, stopping at the first node without data, and
     * returns the nearest enclosing class or null.
     */
    public Symbol getCurrentClass()
    {
        TreeNode<Symbol> node;
        Symbol sym;
        
        for (node = current; node.data != null; node = node.parent) {
            sym = node.data;
            if (sym.type == Symbol.CLASS) {
                return sym;
            }
        }
        return null;
    }
    

    /**
     * Creates the class node with an empty package path; unlike addInterface it does not look for
     * an existing class of that name.
     */
    public ClassSym addClass(String name, boolean processed) 
    {
        ClassSym sym = new ClassSym(name, "", processed);
        sym.node = node(sym);
        
        return sym;
    }
    

    /**
     * A class of that name among the current node's direct children is reused and made current;
     * otherwise the new symbol gets the current package path and classsize 0, which makes
     * isInterface true.
     */
    public ClassSym addInterface(String name, boolean processed) 
    {
        ClassSym sym = (ClassSym)this.findDescendant(Symbol.CLASS, name);
        if (sym == null) {
            String path = getPackagePath();
            sym = new ClassSym(name, path, processed);
            sym.node = node(sym);
            sym.classsize = 0;
        } else {
            this.setCurrent(sym);
        }
        return sym;
    }
    

    public String getPackagePath()
    {
        return getPackagePath(getCurrentSymbol()); 
    }
    

    /**
     * Each name on the way up is put in front with a trailing backslash, so symbol B inside node A
     * gives "A\B\", including the symbol's own name; the walk stops at the first node without
     * data.
     */
    public String getPackagePath(Symbol symbol)
    {
        String path = "";
        TreeNode<Symbol> node;
        
        // walk up tree incase we are within a class
        for (node = symbol.node; node.data != null; node = node.parent) {
            Symbol sym = node.data;
            path = sym.name + "\\" + path;
        }

        return path;
    }
    
    
    public void setCurrent(Symbol symbol)
    {
        setCurrent(symbol.node);
    }
    
    
    public Symbol getCurrentSymbol()
    {
        return current.data;
    }

    
    public void print()
    {
        Fifo<TreeNode<Symbol>> nfifo = new Fifo<TreeNode<Symbol>>();
        nfifo.add(root);
        
        while (nfifo.size() > 0) {
            TreeNode<Symbol> node = nfifo.pop();
        }
    }

    
}
