package app.listeners;

import l3.b_2;

//callback that needs no action when it fires
public final class MainMenuListener implements b_2
{
    /**
     * The body is empty, so firing this has no side effects.
     */
    @Override
    public void a()
    {
    }
}
