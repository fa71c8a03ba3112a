package oracle.javatools.parser.java.v2.internal.symbol.expr;

import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;

// Stand-in for the IDE: the new-class expression the factory makes.
public class ClassCreatorExpr extends SourceNewClassExpression {
    public ClassCreatorExpr(SourceFile file, String type, SourceListExpression args) {
        super(file, type, args);
    }
}
