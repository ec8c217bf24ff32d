package fr.pcsoft.wdandroid;

/**
 * Lance la méthode main du projet depuis le lanceur, puis termine le lanceur : la première fenêtre
 * du projet prend sa place.
 */
final class LaunchMainRunnable implements Runnable
{
	private final WDAbstractLanceur lanceur;

	LaunchMainRunnable(WDAbstractLanceur lanceur)
	{
		this.lanceur = lanceur;
	}

	@Override
	public void run()
	{
		// main must run before finish so the project's first window is already open when the
		// launcher closes.
		lanceur.main();
		lanceur.finish();
	}
}
