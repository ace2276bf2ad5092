package app.localization

import database.b_2

/**
 * Localized UI string resources for the Portuguese (pt) locale.
 */
class ClipStrings : UiStrings, b_2 {

    companion object {
        @JvmField var phaseStartNanos = 0L
        @JvmField var phaseEndNanos = 0L
        @JvmField var warmupStartNanos = 0L
        @JvmField var warmupEndNanos = 0L
        @JvmField var markOneNanos = 0L
        @JvmField var markOneEndNanos = 0L
        @JvmField var markTwoNanos = 0L
        @JvmField var markTwoEndNanos = 0L
        @JvmField var baseNanos = 0L
        @JvmField var baseEndNanos = 0L
        @JvmField var enabled = false

        /**
         * These are three distinct instances, but every method returns constant text and the
         * timing fields live in the companion, so all three share the same state.
         */
        @JvmField val PRIMARY = ClipStrings()
        @JvmField val SECONDARY = ClipStrings()
        @JvmField val TERTIARY = ClipStrings()

        /** Earliest mark plus every recorded interval; unset marks add nothing. */
        @JvmStatic
        fun totalElapsedNanos(): Long {
            // Base and phase are subtracted with no check for unset. When both ends are 0, the
            // term is 0.
            val base = baseEndNanos - baseNanos
            val phase = phaseEndNanos - phaseStartNanos
            // A zero start counts as unset. Mark one then adds nothing, even if markOneEndNanos
            // holds a value.
            val mark1 = if (markOneNanos == 0L) 0L else markOneEndNanos - markOneNanos
            val mark2 = if (markTwoNanos == 0L) 0L else markTwoEndNanos - markTwoNanos
            // Example: base 100..150, phase 200..260, mark one 120..170, mark two unset. Earliest
            // mark is min(100, 120) = 100, so the total is 100 + 50 + 0 + 50 + 60 = 260. The first
            // term is a point in time, not a length, so the result only compares with other values
            // computed the same way.
            return earliestMarkNanos() + mark1 + mark2 + base + phase
        }

        /** Smallest of the base mark and whichever other marks are set. */
        @JvmStatic
        fun earliestMarkNanos(): Long {
            return when {
                // baseNanos is never treated as unset. If it is 0 and the other marks are
                // positive, every branch returns 0.
                markOneNanos == 0L && markTwoNanos == 0L -> baseNanos
                markOneNanos == 0L -> minOf(baseNanos, markTwoNanos)
                // Example: base 100, mark one 80, mark two 0 gives 80. The zero is skipped rather
                // than winning the minimum.
                markTwoNanos == 0L -> minOf(baseNanos, markOneNanos)
                else -> minOf(minOf(baseNanos, markOneNanos), markTwoNanos)
            }
        }
    }

    // ── Labels & actions ────────────────────────────────────────────────────

    override fun labelCancel() = "Cancelar"
    /**
     * Same text as labelCancel under a separate key. Changing one entry leaves the others as they
     * are.
     */
    override fun labelCancelAlt() = "Cancelar"
    override fun labelCancel2() = "Cancelar"
    override fun labelCancel3() = "CANCELAR"
    override fun labelCancelUpper() = "CANCELAR"
    override fun labelCancelUpper2() = "CANCELAR"
    override fun labelCancelUpper3() = "CANCELAR"
    override fun labelDelete() = "Excluir"
    override fun labelDeleteAlt() = "Excluir"
    override fun labelDelete2() = "Excluir"
    override fun labelDeleteUpper() = "EXCLUIR"
    override fun labelDeleteUpper2() = "EXCLUIR"
    override fun labelDiscard() = "Descartar"
    override fun labelDiscardChanges() = "DESCARTAR MUDANÇAS"
    override fun labelDiscardSelection() = "Descartar seleção"
    override fun labelDiscardAndExit() = "DESCARTAR E SAIR"
    override fun labelDiscardReport() = "Descartar relatório"
    override fun labelClose() = "fechar"
    override fun labelClose2() = "FECHAR"
    override fun labelExit() = "SAIR"
    override fun labelExit2() = "Sair"
    override fun labelExitUpper() = "SAIR"
    override fun labelOk() = "Ok"
    override fun labelSend() = "Enviar"
    override fun labelShare() = "Compartilhar"
    override fun labelShareAlt() = "Compartilhar"
    override fun labelShareUpper() = "COMPARTILHAR"
    override fun labelSave() = "SALVAR"
    override fun labelSaveToDevice() = "Salvar no dispositivo"
    override fun labelSaveToDeviceAlt() = "Salvar no dispositivo"
    override fun labelSaveToDeviceUpper() = "SALVAR NO DISPOSITIVO"
    override fun labelEdit() = "EDITAR"
    override fun labelEdited() = "Editado"
    override fun labelContinue() = "CONTINUAR"
    override fun labelContinueEditing() = "CONTINUAR EDITANDO"
    override fun labelContinueSelecting() = "CONTINUAR SELECIONANDO"
    override fun labelAgree() = "CONCORDAR"
    override fun labelDisagree() = "DISCORDAR"
    override fun labelYes() = "SIM"
    override fun labelNo() = "NÃO"
    override fun labelKeep() = "Manter"
    override fun labelRetry() = "Tentar novamente"
    override fun labelReady() = "PRONTO"
    override fun labelUpdate() = "ATUALIZAR"
    override fun labelUpdateAlt() = "Atualização"
    override fun labelLogin() = "ENTRAR"
    override fun labelLogout() = "Desconectar"
    override fun labelDisconnectUpper() = "DESCONECTAR"
    override fun labelMute() = "Silenciar"
    override fun labelUnfavoriteClip() = "Desfavoritar clipe"
    override fun labelUnfavoriteAlt() = "Desfavoritar clipe"
    override fun labelFavoriteClip() = "Favoritar clipe"
    override fun labelFavoriteClipAlt() = "Favoritar clipe"
    override fun labelAccountOptions() = "Opções de conta"
    override fun labelNew() = "Novo"
    override fun labelPlus() = "+"
    override fun labelPlay() = "Jogar"
    override fun labelSelectGalleryFile() = "Selecionar arquivo da galeria"
    override fun labelSelectClips() = "selecionar clipes"
    override fun labelSelectContent() = "Selecionar conteúdo"
    override fun labelClipEndTrim() = "Alça final de corte do clipe"
    override fun labelClipStartTrim() = "Alça inicial de corte do clipe"
    override fun labelChangeClipDisplayMode() = "Mudar o modo de exibição do clipe"
    override fun labelClipCropRegion() = "Região de corte do clipe"
    override fun labelChats() = "Conversas"
    override fun labelAddStickers() = "Adicionar adesivos"
    override fun labelStickers() = "Adesivos"
    override fun labelDeleteSticker() = "Excluir adesivo"
    override fun labelAddAttachments() = "Adicionar anexos"
    override fun labelCreateHighlightReel() = "CRIAR ROLO DE DESTAQUES"
    override fun labelTutorial() = "TUTORIAL"
    override fun labelTutorialAlt() = "TUTORIAL"
    override fun labelDismiss() = "DISPENSAR"
    override fun labelDismissAd() = "Dispensar anúncio"
    override fun labelNotifyWhenReady() = "Avisar quando o clipe estiver pronto"
    override fun labelEnableSound() = "Ativar som"
    override fun labelDisableConnection() = "Desativar conexão"
    override fun labelDisableConnectionAlt() = "Desativar conexão"
    override fun labelPanoramicMode() = "Modo panorâmico"
    override fun labelEmail() = "E-mail"
    override fun labelOpenSettingsUpper() = "ABRIR CONFIGURAÇÕES"
    override fun labelLegal() = "Jurídico"
    override fun labelViewEula() = "Ver EULA"
    override fun labelAccountConnected() = "Conta conectada"
    override fun labelOneNewClip() = "1 clipe novo"
    override fun labelClipOptions() = "Opções de clipe"
    override fun labelWatch() = "ASSISTIR"
    override fun labelCaptureScreen() = "Capturar tela"
    override fun labelStartScreenRecording() = "Iniciar gravação de tela"
    override fun labelReportBug() = "RELATAR BUG"
    override fun labelReportError() = "Relatar um erro"
    override fun labelContactSupport() = "Falar com o suporte"
    override fun labelFaq() = "Perguntas Frequentes"
    override fun labelDeleteAccount() = "EXCLUIR CONTA"
    override fun labelDeleteClip() = "Excluir clipe"
    override fun labelDeleteEpicAccount() = "Excluir conta da Bluefin Games"
    override fun labelSuggestImprovement() = "Sugerir uma melhoria"
    override fun labelInstagram() = "Instagram"
    override fun labelIgStories() = "Stories do IG"
    override fun labelTikTok() = "TikTok"
    override fun labelSnapchat() = "Snapchat"
    override fun labelAppearance() = "Aparência"
    override fun labelLibrary() = "Biblioteca"
    override fun labelMore() = "Mais"
    /**
     * This is fixed text and is not derived from any count here.
     */
    override fun labelNinePlus() = "9+"
    override fun labelPhotos() = "Fotos"
    override fun labelSettings() = "Configurações"
    override fun labelSettingsAlt() = "Configurações"
    override fun labelSettingsAlt2() = "Configurações"
    override fun labelShowFiltering() = "Mostrar Filtragem"
    override fun labelDescription() = "Descrição"
    override fun labelOpenSourceLicenses() = "Licenças de código aberto"
    /**
     * The version number is part of the literal and does not follow any runtime value.
     */
    override fun labelMainLibraryVersion() = "Versão da biblioteca principal: 1.1.1"
    override fun labelNotificationSettings() = "Configurações de notificação"
    override fun labelBack() = "Voltar"
    override fun labelElimination() = "Eliminação"
    override fun labelGoal() = "Gol"
    override fun labelFenrotixTeam() = "Equipe Clipnest"
    override fun labelFenroTixLogo() = "Logo do Clipnest"

    // ── Messages & body text ────────────────────────────────────────────────

    override fun messageGrantAccessSettings() = "Libere o acesso através do botão Configurações."
    override fun messagePhotosNoAccess() = "Não temos acesso a Fotos."
    override fun messagePhotosPermission() = "O Clipnest precisa de acesso à sua galeria de imagens para salvar e compartilhar imagens. Conceda acesso nas configurações de privacidade do seu telefone."
    override fun messageLoginRequired() = "É necessário fazer login"
    override fun messageAppDamaged() = "Algo no aplicativo está danificado ou não funciona como deveria."
    override fun messageSomethingWrong() = "Algo deu errado"
    override fun messageWatchedAll() = "Você assistiu a todos os clipes da sua biblioteca. Crie mais clipes no jogo!"
    override fun messageInsufficientContent() = "Conteúdo insuficiente"
    override fun messageClipsTakeMinutes() = "Pode demorar alguns minutos até que os clipes apareçam."
    override fun messageOneClipPerDay() = "Um clipe por dia traz saúde e alegria."
    override fun messageThanks() = "Obrigado!"
    override fun messageFeedbackReceived() = "Recebemos o seu feedback. Obrigado por nos ajudar a melhorar o aplicativo!"
    override fun messageBugWillBeReviewed() = "Vamos analisar este bug ou problema. Se você precisar de mais ajuda, vá para o Suporte ao Jogador nas configurações."
    override fun messageReportReceived() = "Relatório recebido"
    override fun messageSavedToDevice() = "Salvo no dispositivo"
    override fun messageEditSaved() = "Edição salva"
    override fun messageConfirmExit() = "Tem certeza de que deseja sair?"
    override fun messageAccountSharingConsent() = "Ao usar o Clipnest, você concorda em compartilhar as informações da sua conta com a Bluefin Games. Isso permite que os clipes funcionem, e também será usado para fazer análises. Você pode se desconectar a qualquer momento."
    /**
     * The embedded \n splits the confirmation into two lines.
     */
    override fun messageConfirmDeleteClips() = "Tem certeza de que deseja excluir estes clipes?\nEsta ação não pode ser desfeita."
    override fun messageConfirmDeleteClipAlt() = "Tem certeza de que deseja excluir este clipe?\nEsta ação não pode ser desfeita."
    override fun messageConfirmDiscardReport() = "Tem certeza de que deseja descartar o relatório?"
    override fun messageConfirmDiscardEdits() = "Tem certeza de que deseja descartar as edições e voltar para a pré-visualização?"
    override fun messageConfirmDiscardSelection() = "Tem certeza de que deseja descartar a seleção e voltar para a biblioteca?"
    override fun messageDeleteAccountWarning() = "Clipnest usa a sua conta Bluefin. Excluir a sua conta apagará a sua conta Bluefin e quaisquer compras feitas com ela. Isso excluirá a conta que você usa para jogar Fortnite e Rocket League."
    override fun messageDisconnectWarning() = "Ao desconectar o Clipnest, você não poderá gravar clipes no jogo e sua sessão no aplicativo será encerrada. Seus clipes serão excluídos. Fazer login novamente irá reativar a conexão."
    override fun messageFenrotixDisabled() = "O Clipnest está desativado"
    override fun messageFenrotixUnavailable() = "O Clipnest está indisponível no momento. Voltaremos em breve."
    override fun messageMandatoryUpdate() = "Fizemos atualizações obrigatórias no seu aplicativo. Você deve atualizá-lo e reiniciar."
    override fun messageNoClipsInFilter() = "Não há nenhum clipe nesse filtro."

    // ── Titles ──────────────────────────────────────────────────────────────

    override fun titleFenroTix() = "Clipnest"
    override fun titleFenroTixTip() = "DICA CLIPNEST"
    override fun titleFortnite() = "Fortnite"
    override fun titleRocketLeague() = "Rocket League"
    override fun titleFortniteEmpty() = "Fortnite Vazio"
    override fun titleRocketLeagueEmpty() = "Rocket League Vazio"
    override fun titleAccessDenied() = "Acesso negado"
    override fun titleClipAvailable() = "Clipe disponível"
    override fun titleClipCreationAvailable() = "Criação de clipe disponível"
    override fun titleClipUnavailable() = "Clipe indisponível"
    override fun titleGameClip() = "Clipe de jogo"
    override fun titleEmptyFilter() = "Filtro Vazio"
    override fun titleNoClips() = "Nenhum clipe"
    override fun titleNoFavorites() = "Sem Favoritos"
    override fun titleHowToCreateClips() = "COMO CRIAR CLIPES"
    override fun titleAgeVerification() = "Verificação de idade"
    override fun titleHighlightReel() = "Rolo de destaques"
    override fun titleVictoryRoyale() = "Vitória Royale"

    // ── Hints & descriptions ────────────────────────────────────────────────

    override fun hintAdjustCropRegion() = "Deslize para cima ou para baixo para ajustar a região cortada"
    override fun hintAdjustEndTime() = "Deslize para cima ou para baixo para ajustar o tempo final"
    override fun hintSwipeAdjustStartTime() = "Deslize para cima ou para baixo para ajustar o tempo inicial"
    override fun hintDoubleTapTrimCrop() = "Toque duas vezes e segure, e então deslize para a esquerda ou para direita para ajustar a região cortada"
    override fun hintDoubleTapTrimEnd() = "Toque duas vezes e segure, e então deslize para a esquerda ou para direita para ajustar o tempo do fim"
    override fun hintDoubleTapTrimStart() = "Toque duas vezes e segure, e então deslize para a esquerda ou para direita para ajustar o tempo do início"
    override fun hintTapStarToFavorite() = "Toque na estrela na pré-visualização dos clipes para favoritá-los"
    override fun hintCreateRocketLeagueClips() = "Crie clipes no Rocket League para adicionar a esse filtro."
    override fun hintCreateFortniteClips() = "Crie clipes no Fortnite para adicionar a esse filtro."
    override fun hintCreateClipsHere() = "Crie clipes no jogo e eles aparecerão aqui"
    override fun hintCreateClipToDismiss() = "Crie um clipe para descartar esta mensagem"
    override fun hintClipCreationAnytime() = "A criação de clipes está disponível a qualquer momento durante o jogo!"
    override fun hintClipCreationPlatforms() = "A criação de clipes já está disponível no Fortnite e Rocket League. Jogue no PC ou vincule sua conta PlayStation, Xbox ou Nintendo com esta Bluefin ID para permitir a gravação de clipes nessas plataformas."
    /**
     * The range 2-5 is only text here. Nothing in this class enforces it.
     */
    override fun hintClipsCount() = "Clipes no rolo de destaques: 2-5"
    override fun hintClipsOrder() = "Os clipes são organizados por data, e os mais recentes ficam na parte superior."
    override fun hintEditClipDuration() = "Para editar a duração do clipe, acesse o menu de edição em uma pré-visualização de clipe e ajuste a janela de tempo. Depois de terminar, toque em salvar para definir a nova duração do clipe."
    override fun hintContactSupport() = "Toque aqui para entrar em contato com o suporte"
    override fun hintDeleteClipsTrash() = "Para apagar os clipes, abra a pré-visualização e toque na lixeira."
    override fun hintFullWidthClips() = "Mostra os clipes na largura total em todo o aplicativo"
    override fun hintGameClipsRequirement() = "Para receber clipes de jogos, certifique-se de entrar com a mesma conta que você usa para jogar Fortnite ou Rocket League."
    override fun hintSameEpicAccount() = "Certifique-se que você está conectado na mesma conta da Bluefin Games usada para jogar Fortnite e Rocket League."
    override fun hintQuickShare() = "Para compartilhar um clipe rapidamente, toque no ícone do canto inferior esquerdo da pré-visualização."
    override fun hintReportDetails() = "Dê o máximo de detalhes possível. O que você esperava? E o que aconteceu?"
    override fun hintEnterEmail() = "Insira o seu e-mail"
    override fun hintTypeMessage() = "Digite a sua mensagem"
    override fun hintTapToSelect() = "Toque para selecionar"
    override fun hintTapToStartRecording() = "Aperte para começar a gravar"
    override fun hintShakeToReport() = "Agitar para relatar bugs a qualquer momento"
    override fun hintSelectToPlay() = "Selecione para abrir e reproduzir o clipe"
    override fun hintSuggestionsImprovements() = "Novas ideias ou melhorias que você quer ver no aplicativo."
    override fun hintTapForNewTip() = "Toque para ver uma dica nova"
    override fun hintUseFilters() = "Use filtros para encontrar seus clipes com mais facilidade!"

    // ── Questions & descriptions ────────────────────────────────────────────

    override fun questionAge14() = "Você tem 14 anos ou mais?"
    override fun questionNeedHelp() = "Precisa de ajuda?"
    override fun questionCuttingProblems() = "Está com problemas para cortar?"
    override fun questionImproveExperience() = "Como podemos melhorar a sua experiência?"
    override fun descriptionSingleMoments() = "Faça clipes de momentos únicos no jogo e compartilhe-os com amigos!"
    override fun descriptionFenroTixHashtag() = "Use a hashtag #clipnest em seus clipes para ter a chance de seu vídeo ser selecionado pela nossa equipe!"

    // ── Status & progress ───────────────────────────────────────────────────

    override fun statusUpToDate() = "Em dia"
    override fun statusPreparing() = "PREPARANDO…"
    override fun statusCollectingData() = "Coletando dados…"
    override fun statusLoadingClip() = "Carregando clipe"
    override fun statusSavingEdits() = "Salvando edições"
    override fun statusProcessingOneClip() = "Processando 1 clipe…"

    // ── Errors ──────────────────────────────────────────────────────────────

    override fun errorCheckInternet() = "Verifique sua conexão com a internet"
    override fun errorInvalidEmail() = "Insira um e-mail válido"
    override fun errorInvalidEmail2() = "E-mail inválido"
    override fun errorMinTwoChars() = "Insira pelo menos 2 caracteres"
    override fun errorLoadClips() = "Não foi possível carregar os clipes"
    override fun errorLoadClipsAlt() = "Não foi possível carregar os clipes"
    override fun errorDeleteClipFailed() = "Falha ao excluir o clipe"
    override fun errorSaveToDeviceFailed() = "O salvamento no dispositivo falhou"
    override fun errorPreparationFailed() = "Falha na preparação"
    override fun errorMergeReels() = "Não é possível combinar rolos de destaques"

    // ── Parametric ──────────────────────────────────────────────────────────

    override fun formatBuildLabel(build: String) = "Build $build"
    override fun formatClipTitle(gameName: String) = "Clipe do $gameName"
    override fun formatSecondsRange(start: String, end: String) = "$start segundos para $end segundos"
    override fun formatSecondsSuffix(seconds: String) = "$seconds segundos"
    /**
     * The count arrives as an already formatted String, and "clipes" is always plural. Singular
     * wording uses separate keys such as oneClipSelected and statusProcessingOneClip.
     */
    override fun formatDeleteClipsCount(count: String) = "excluir $count clipes"
    override fun formatSelectedClipsCount(count: String) = "$count clipes selecionados…"
    override fun oneClipSelected() = "1 clipe selecionado…"
    override fun formatUnseenFilterOff(unseenCount: String) = "Filtrar clipes por $unseenCount não vistos desativado"
    override fun formatUnseenFilterOn(unseenCount: String) = "Filtrar clipes por $unseenCount não vistos ativado"
    override fun formatGameFilterOff(gameName: String) = "Filtrar clipes por $gameName desativado"
    override fun formatGameFilterOn(gameName: String) = "Filtrar clipes por $gameName ativado"
    override fun filterFavoritesOn() = "Filtrar clipes por Favoritos ativado"
    override fun filterFavoritesOff() = "Filtrar clipes por Favoritos desativado"
    override fun formatClipCreatedAt(date: String, time: String) = "Clipe criado em $date, $time"
    /**
     * The braces are required, because "$secondss" would parse as a reference to an identifier
     * named secondss.
     */
    override fun formatSeconds(seconds: String) = "${seconds}s"
    override fun formatSpaced(first: String, second: String) = "$first $second"
    override fun formatAdCounter(currentPage: String, totalPages: String) = "Anúncio $currentPage de $totalPages"
    override fun formatWidthByHeight(width: String, height: String) = "$width por $height"
    /**
     * The braces end the template after width, since "$widthx" would name an identifier widthx.
     * For example, "1920" and "1080" give "1920x1080".
     */
    override fun formatResolution(width: String, height: String) = "${width}x$height"
    override fun formatPlayerVersion(version: String) = "Versão do VideoPlayer: $version"
    override fun formatSelectedClipIndex(clipIndex: String) = "clipe selecionado $clipIndex"
    override fun formatVideoFileSize(fileSize: String) = "Vídeo · $fileSize"
    override fun formatProcessingClips(clipsCount: String) = "Processando $clipsCount clipes…"
    override fun formatGigabytes(size: String) = "$size GB"
    override fun formatMegabytes(size: String) = "$size MB"
    override fun formatKilobytes(size: String) = "$size KB"
    override fun formatBytes(size: String) = "$size bytes"

    // ── Date patterns ───────────────────────────────────────────────────────

    override fun datePatternShort() = "dd 'de' MMMM"
    override fun datePatternShortAlt() = "dd 'de' MMMM"
    /**
     * yyyy adds the four-digit year after a second literal 'de'.
     */
    override fun datePatternLong() = "dd 'de' MMMM 'de' yyyy"
    override fun datePatternYearFull() = "dd 'de' MMMM 'de' yyyy"

    // Int values are stored as Long database values
    override fun encode(o: Any?): Any? {
        return (o as Number).toInt().toLong()
    }

    /**
     * This reads any Number back as an Int. A Long outside the Int range keeps only its low 32
     * bits, so 4_294_967_297L becomes 1. Null or a non-Number input throws here as well.
     */
    override fun a(o: Any?): Any? {
        return (o as Number).toLong().toInt()
    }
}
