/*
 * Supplies a fixed list of four instruction steps to its view and turns an activation click into a
 * call that hides them. Callers set view and lifecycle first. Start then registers the presenter
 * as a lifecycle observer and pushes the steps at once, and the destroy callback unregisters it.
 */
package com.lordetec.uol.meuappuol.ui.logged.lojavirtuol.instruction.step

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.lordetec.uol.meuappuol.R
import com.lordetec.uol.meuappuol.data.local.model.Instruction
import com.lordetec.uol.meuappuol.presentation.base.BasePresenter
import com.lordetec.uol.meuappuol.utils.SchedulerProvider

class VirtuolInstructionStepPresenter(
    schedulerProvider: SchedulerProvider,
    service: InstructionContract
) : BasePresenter<InstructionView>, LifecycleObserver {

    /**
     * Set either through attachView or directly by the caller; reading it before assignment
     * throws.
     */
    lateinit var view: InstructionView
    lateinit var lifecycle: Lifecycle

    override fun attachView(view: InstructionView) {
        this.view = view
    }

    /**
     * Runs when the observed lifecycle reaches destroy, removing the lifecycle's reference to this
     * presenter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    override fun start() {
        // Registered before the steps are shown, so the destroy callback is in place whenever
        // start has run.
        lifecycle.addObserver(this)
        view.showInstructions(buildSteps())
    }

    /**
     * Builds a new list on each call; insertion order is the page order, and the last entry uses
     * the check image as the finish page.
     */
    private fun buildSteps(): List<Instruction> {
        val steps = ArrayList<Instruction>()
        steps.add(
            Instruction(
                title = "Acesse sua conta Acme no painel administrativo da loja",
                desc = "Após finalizar esse passo a passo, você será direcionado para o painel. Entre com seu login e senha cadastrados no Acme. Se preferir, acesse pelo computador com o link abaixo.",
                image = R.drawable.instruction1
            )
        )
        steps.add(
            Instruction(
                title = "Instale o App Acme Hub no painel da loja",
                desc = "No painel administrativo, busque pelo app Acme Hub e clique em <b>instalar</b> e depois em <b>configurar</b>.",
                image = R.drawable.instruction2
            )
        )
        steps.add(
            Instruction(
                title = "Anote o código de usuário e senha",
                desc = "Após a anotar o código, clique no botão indicado e na tela seguinte, digite seu usuário e senha anotados. Você só terá que fazer esse processo uma única vez.",
                image = R.drawable.instruction3
            )
        )
        steps.add(
            Instruction(
                title = "Pronto! Você já pode administrar sua loja.",
                desc = "Agora que você aprendeu, clique em “começar agora” e faça a ativação para acompanhar tudo de perto pelo app Acme Hub.",
                image = R.drawable.check
            )
        )
        return steps
    }

    /**
     * Invoked from the fragment's activation callback; the view then navigates to login.
     */
    fun onActivationClicked() {
        view.hideInstructions()
    }

}
