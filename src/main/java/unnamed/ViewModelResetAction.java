/*
 * A no-argument action that clears target.ia, calls hxskdi and then gw on zx.obltqeai(target),
 * passes target to v30.ulov, and returns true.
 */
package unnamed;

public final class ViewModelResetAction extends i21 implements jm0 {
    public final d93 target;

    public ViewModelResetAction(d93 target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object invoke() {
        d93 target = this.target;
        target.ia.setValue(null);
        zx.obltqeai(target).hxskdi();
        zx.obltqeai(target).gw();
        v30.ulov(target);
        return Boolean.TRUE;
    }
}
