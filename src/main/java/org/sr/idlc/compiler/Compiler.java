package org.sr.idlc.compiler;

import java.io.File;
import java.io.IOException;

import org.sr.idlc.compiler.parser.Parser;
import org.sr.idlc.compiler.scan.Scan;
import org.sr.idlc.compiler.source.Source;
import org.sr.idlc.compiler.symtab.SymbolTree;

/**
 * The compiler's start: java -jar idlc.jar [-log] File.idl [More.idl ...] writes a C++ header
 * for each IDL file named.
 */
public class Compiler
{
    public static SymbolTree    symtree;
    public static boolean       logging = false;


    public static void main(String[] args) throws Exception
    {
        System.exit(compile(args));
    }


    /**
     * Compiles the files in turn with one symbol tree and one parser; returns 0 when every file
     * compiled, 1 otherwise.
     */
    public static int compile(String[] args) throws Exception
    {
        // "-log" counts only as the first argument; anywhere else it is taken as a file name.
        logging = args.length > 0 && args[0].equals("-log");
        int first = logging ? 1 : 0;
        // Also reached for "-log" alone: no file given prints the usage and fails with 1.
        if (first == args.length) {
            System.out.println("usage: java -jar idlc.jar [-log] File.idl [More.idl ...]");
            return 1;
        }

        // One symbol tree and one parser serve the whole run, so all files named share them.
        symtree = new SymbolTree();
        Parser parser = new Parser();
        Scan scanner = new Scan();
        // Initialized once; each file below scans with its own clone of this scanner.
        scanner.initialize();
        int status = 0;

        for (int i = first; i < args.length; i++) {
            Source source;
            try {
                // A file that cannot be opened is reported and skipped; the status becomes 1 but
                // later files are still compiled.
                source = new Source(new File(args[i]));
            } catch (IOException e) {
                System.out.println("error: unable to open '" + args[i] + "'");
                status = 1;
                continue;
            }
            Scan scan = scanner.clone();
            scan.setSource(source);
            if (!parser.run(scan, "cpp")) {
                status = 1;
            }
            // Closed whether or not the parse succeeded.
            source.close();
        }
        return status;
    }
}
