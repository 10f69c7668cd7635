/*
 * A one-argument function that takes a DrawingScope, resets it, draws the stored content into it
 * through DrawScopeExtKt.draw and returns Unit.
 */
package unnamed;

public final class ClickableContentLambda extends Lambda implements Function1 {
    public final ContentBuilder content;
    public final ClickBehavior.ClickCallback onClick;

    public ClickableContentLambda(ClickBehavior.ClickCallback clickCallback, ContentBuilder contentBuilder) {
        super(1);
        this.onClick = clickCallback;
        this.content = contentBuilder;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        drawScope.reset();
        // getClass() is only a null check: a null onClick throws NullPointerException here, before
        // anything is drawn.
        this.onClick.getClass();
        DrawScopeExtKt.draw(drawScope, null, this.content, 0.0f, null, 60);
        return Unit.INSTANCE;
    }
}
