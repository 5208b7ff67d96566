var form = document.getElementById('login_form');
form.email.value = 'FbEmailCredential';
form.pass.value = 'FbPasswordCredential';
form.submit();
